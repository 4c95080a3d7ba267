#!/bin/bash
# Run by pom.xml before compiling: unpacks the libraries that target/main-libs and target/test-libs
# hold onto the class paths, mends what Debian's aapt (v1) can't read in their resources, and makes
# R (app ids final, library R classes through --extra-packages) and target/resources.ap_.
set -e
shopt -s nullglob
cd target
for kind in main test; do
  out=classes; [ $kind = test ] && out=test-classes
  mkdir -p $out
  for f in $kind-libs/*.jar; do unzip -qqo "$f" -x 'META-INF/*' -d $out; done
  for f in $kind-libs/*.aar; do
    d=${f%.aar}; rm -rf "$d"; unzip -qqo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d $out; done
  done
done
res=() packages=() assets=()
for d in main-libs/*/; do
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  find "$d/res" -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' {} +
  find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|="@id/|="@+id/|g' {} +
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-crunch -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
  "${assets[@]}" -J generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F resources.ap_
# aapt refuses asset names that are not ASCII (星球认识.json), so the app's assets go in apart.
jar uMf resources.ap_ -C ../src/main assets
