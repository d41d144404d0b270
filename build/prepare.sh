#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): the sources less the left-out list, the AARs' classes, and
# aapt's R classes and resource package for Robolectric.  $1 = "true" compiles every file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 1. Sources: src/main/java less build/left-out.txt (paths under src/main/java, # comments).
rm -rf $T/src && mkdir -p $T/src
if [ "${1:-false}" = true ]; then list=/dev/null; else list=$PWD/build/left-out.txt; fi
(cd src/main/java && find . -type f -name '*.[jk]*' | sed 's|^\./||' | sort \
  | grep -vxFf <(sed 's/#.*//; s/[[:space:]]*$//; /^$/d' "$list"; echo '//none') \
  | xargs -r cp --parents -t ../../../$T/src)

# 2. AARs: each unpacked once; classes.jar and libs/*.jar into the class output.
unpack() { # $1 dir of .aar files, $2 class output
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    [ -e "$d/.done" ] && continue
    rm -rf "$d" && mkdir -p "$d"
    case $(basename "$aar") in  # published against the support library
      refresh-*) java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$d.aar" 2>/dev/null; aar=$d.aar ;;
    esac
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$d/res" ]; then  # what aapt 1 can't read
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr ([^>]*)name="android:([^"]*)"[^>]*/>#<attr name="android:\2"/>#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  done
}
unpack $T/aars $T/classes
[ -d $T/aars-test ] && unpack $T/aars-test $T/test-classes

# 3. Resources: the app's, then each AAR's; R for the app's packages and each AAR's.
pkgs=com.evtatra.main:com.evtatra.libray
res=()
[ -d src/main/res ] && res+=(-S src/main/res)
for aar in $T/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/app.ap_

# 4. Where Robolectric finds them.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.wyj.lw
PROPS
