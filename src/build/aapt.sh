#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars and target/test-aars, puts their classes
# on the class path, and makes R (app and libraries) and resources.ap_ with Debian's aapt.
# Run by maven-antrun-plugin at generate-sources; $1 is the framework's framework-res.apk.
set -e
fw=$1
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
unpack() { # aar folder, classes folder; an AAR already unpacked (runtime before test) is skipped
  for a in "$1"/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i 's/="@id\//="@+id\//g' {} +
    fi
  done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

ap=$t/resources.ap_
if [ -f $ap ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $ap)" ]; then
  exit 0
fi
res=(); pkgs=()
for d in $t/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$t/aars/$(basename "$d").aar" ] || continue
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" \
  -J $t/generated-sources/r -A src/main/assets -F $ap --extra-packages "$extra" \
  -S src/main/res "${res[@]}"
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$ap
android_custom_package=com.sollebex.himnario
P
