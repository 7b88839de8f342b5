#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied into
# target/aars (and target/aars-test), links the app's resources and assets with the libraries'
# through aapt2 into R.java and target/resources.ap_, and tells Robolectric where they are.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar $t/aapt
mkdir -p $t/aar $t/aapt/libs $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
packages=()
libs=()

unpack() { # <aar> <classes dir>
  local dir=$t/aar/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" $t/classes
  if [ -d "$t/aar/$name/res" ] && [ -n "$(ls -A "$t/aar/$name/res")" ]; then
    aapt2 compile --dir "$t/aar/$name/res" -o "$t/aapt/libs/$name.zip"
    libs+=(-R "$t/aapt/libs/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$name/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in $t/aars-test/*.aar; do
  unpack "$aar" $t/test-classes
done

aapt2 compile --dir src/main/res -o $t/aapt/app.zip
aapt2 link -o $t/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  -A src/main/assets --java $t/generated-sources/r --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "${libs[@]}" $t/aapt/app.zip

cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.sytetor.oneallvillagemaps
END
