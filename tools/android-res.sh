#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, from the module dir.
# In:  target/aar-files/<group>.<artifact>-<version>.aar (maven-dependency-plugin copy-dependencies)
# Out: target/classes/ (AAR jars unzipped), target/generated-sources/r (library R.java),
#      target/resources.ap_ (binary resources for Robolectric),
#      target/generated-test-resources/com/android/tools/test_config.properties
set -euo pipefail
APP_PKG="$1"
APP_R_PACKAGES="$2"  # more packages that get the app's whole R, ':'-separated
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "need Debian's aapt + android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# 0. unpack the parts of each AAR we need
rm -rf $T/aars && mkdir -p $T/aars
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d $T/aars/$n 2>/dev/null || [ $? -eq 11 ]
done

# 1. AAR code onto the class path: target/classes is on every compile/test class path
mkdir -p $T/classes
find $T/aars -name classes.jar -o -path '*/libs/*.jar' | sort | while read -r j; do
  unzip -qo "$j" -d $T/classes
done

# 2. library res dirs (a filtered copy) and their packages
rm -rf $T/aar-res && mkdir -p $T/aar-res
SARGS=() PKGS=()
for m in $(find $T/aars -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$pkg=$d/R.txt")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out=$T/aar-res/$(basename "$d")
    cp -r "$d/res" "$out"
    SARGS+=(-S "$out")
  fi
done
python3 "$(dirname "$0")/filter-res.py" $T/aar-res

# 3a. aapt (v1) has no 'navigation' resource type: stage the app res with navigation/ compiled as
#     transition/ (same XML, same ids; code uses the shipped R.navigation ints, inflation is by id)
rm -rf $T/app-res && cp -r src/main/res $T/app-res
for d in $T/app-res/navigation*; do [ -d "$d" ] && mv "$d" "${d/navigation/transition}"; done
grep -rlE '@navigation/|type="navigation"' $T/app-res | xargs -r sed -i 's#@navigation/#@transition/#g; s#type="navigation"#type="transition"#g' || true
# the first commit's R classes fix the ids: pin them
mkdir -p $T/app-res/values && python3 "$(dirname "$0")/pin-ids.py" $T/app-res $T/app-res/values/public-r.xml

# 3. link: app res first (wins), then libraries. aapt writes the app's whole R (pinned ids) under
#    the app package and the packages the code also imports it from; lib-r.py writes the libraries'
#    R.java from the merged symbols (R.txt)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
AARGS=(); [ -d src/main/assets ] && AARGS=(-A src/main/assets)  # binary mode reads assets from the APK
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/app-res "${SARGS[@]}" \
  "${AARGS[@]}" -I "$FRAMEWORK" \
  -m -J $T/generated-sources/r --extra-packages "$APP_R_PACKAGES" --output-text-symbols $T \
  -F $T/resources.ap_

python3 "$(dirname "$0")/lib-r.py" $T/R.txt $T/generated-sources/r "$APP_PKG:$APP_R_PACKAGES" "${PKGS[@]}"

# 4. tell Robolectric where the binary resources are (what AGP writes for unitTests.includeAndroidResources)
P=$T/generated-test-resources/com/android/tools
B=$(pwd)
ASSETS=$B/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$B/$T/no-assets; mkdir -p "$ASSETS"; }
mkdir -p $P
cat > $P/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$ASSETS
android_resource_apk=$B/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
