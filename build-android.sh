#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar onto the class path (target/classes), links the
# app's and the libraries' resources with Debian's aapt 1, and points Robolectric at the result.
set -e
shopt -s nullglob
cd "$(dirname "$0")"
T=target
rm -rf $T/res $T/r $T/aarx
mkdir -p $T/res $T/r $T/aarx $T/classes $T/test-classes/com/android/tools
packages=com.applovin.sdk
libres=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aarx/$name
  unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d $T/classes
  for jar in "$x"/libs/*.jar; do unzip -q -o "$jar" -d $T/classes; done
  if [ -d "$x/res" ]; then
    mkdir -p $T/res/$name
    for d in "$x"/res/*; do
      [[ $(basename "$d") =~ -v(3[0-9]|[4-9][0-9]) ]] || cp -r "$d" $T/res/$name/
    done
    libres+=(-S $T/res/$name)
  fi
  if [ -s "$x/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
  fi
done
# aapt 1 reads no aapt 2 syntax: rewrite what the libraries use of it
find $T/res -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
find $T/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${libres[@]}" -A src/main/assets \
  -J $T/r --extra-packages "$packages" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanronex.sgvpnproxyfast
EOF
