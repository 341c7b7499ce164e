#!/usr/bin/env bash
# Build step run by Maven (generate-sources):
#  1. lays the sources to compile into target/build-src: src/main/java and stubs/android, less the
#     files named in src/build/excluded.txt (what does not compile yet);
#  2. unpacks the AAR libraries (classes into target/classes, res for aapt);
#  3. compiles src/main/res with Debian's aapt into target/resources.ap_ and the R classes;
#  4. writes Robolectric's test_config.properties.
# Arguments: basedir target app-package skip-packages(colon list) extra-app-packages(colon list)
set -euo pipefail
base=$1; target=$2; pkg=$3; skip=$4; extra=$5
cd "$base"

rm -rf "$target/build-src"; mkdir -p "$target/build-src"
excluded=$(grep -v '^\s*\(#\|$\)' src/build/excluded.txt 2>/dev/null || true)
for root in src/main/java stubs/android; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's|^\./||' | while read -r f; do
    if [ -n "$excluded" ] && grep -qxF "$root/$f" <<<"$excluded"; then continue; fi
    mkdir -p "$target/build-src/$(dirname "$f")"; cp "$root/$f" "$target/build-src/$f"
  done
done

mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/assets"
res_args=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aars/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # week-view and the applandeo calendar both define attr firstDayOfWeek; aapt v1 takes one.
    if [ "$name" = com.github.alamkanak.android-week-view ]; then
      perl -0pi -e 's|<attr format="enum" name="firstDayOfWeek">.*?</attr>|<attr name="firstDayOfWeek"/>|s' "$dir/res/values/values.xml"
    fi
    res_args+=(-S "$dir/res")
    case ":$skip:" in *":$p:"*) ;; *) packages+=("$p") ;; esac
  fi
done
for aar in "$target"/test-aar-files/*.aar; do
  [ -f "$aar" ] || continue
  d=$(mktemp -d); unzip -qo "$aar" -d "$d"; [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$target/test-classes"; rm -rf "$d"
done

extra_pk=$(printf '%s:' "${packages[@]}")$extra
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$target/assets" \
  -J "$target/generated-sources/aapt" --custom-package "$pkg" --extra-packages "$extra_pk" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=$pkg
PROPS
