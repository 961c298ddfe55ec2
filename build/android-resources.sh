#!/usr/bin/env bash
# Pre-compile step for a Maven-built Android app (no Gradle, no Android SDK).
# Called by maven-antrun-plugin in generate-sources:
#   android-resources.sh <basedir> <build dir> <maven local repo> <app package> <android-all version> <jetifier classpath>
# 1. unpacks every AAR of the build (in dependency-tree order) under target/aars/,
# 2. puts each AAR's classes.jar (+ libs/*.jar) into target/classes
#    (test-scoped AARs, e.g. androidx.test:monitor, into target/test-classes),
# 3. runs aapt (v1) over src/main/res + all AAR res/ dirs -> R.java for the app and
#    for every library package, and a binary resource apk,
# 4. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; T=$2; REPO=$3; PKG=$4; AAV=$5; JETIFIER_CP=$6
HERE=$(cd "$(dirname "$0")" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

TREE=$T/android/dependency-tree.txt
AARS=$T/aars
rm -rf "$AARS" "$T/generated-sources/r" "$T/generated-test-resources/android"
mkdir -p "$AARS" "$T/classes" "$T/test-classes" "$T/generated-sources/r" \
         "$T/generated-test-resources/android/com/android/tools"

RES_ARGS=()
PKGS=()
COORDS=$(grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:aar:[A-Za-z0-9_.-]+:(compile|runtime|provided|test|system)' "$TREE")
# AARs (not androidx/material) still built against the old support library: jetify them
JET_ARGS=()
declare -A AARFILE
mkdir -p "$T/android/jetified"
for coord in $COORDS; do
  IFS=: read -r g a t v s <<< "$coord"
  f=$REPO/${g//.//}/$a/$v/$a-$v.aar
  AARFILE[$coord]=$f
  case $g in androidx.*|com.google.android.*) continue;; esac
  tmp=$(mktemp); unzip -p "$f" classes.jar > "$tmp" 2>/dev/null || true
  if [ -s "$tmp" ] && [ "$(unzip -p "$tmp" 2>/dev/null | grep -a -c 'android/support/')" != 0 ]; then
    out=$T/android/jetified/$a-$v.aar
    JET_ARGS+=("$f" "$out"); AARFILE[$coord]=$out
    echo "jetify: $g:$a:$v"
  fi
  rm -f "$tmp"
done
if [ ${#JET_ARGS[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" "$HERE/Jetify.java" "${JET_ARGS[@]}"
fi

i=0
# dependency:tree prints each resolved artifact once, parents before children
for coord in $COORDS; do
  IFS=: read -r g a t v s <<< "$coord"
  f=${AARFILE[$coord]}
  i=$((i+1)); d=$AARS/$(printf %03d $i)-$a-$v
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  dest=$T/classes; [ "$s" = test ] && dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PKGS+=("$p"); fi
done
# aapt (v1, Android 10) cannot read some things newer AARs contain; rewrite them into
# equivalent aapt1 syntax (see REPORT.md):
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
#  - <macro name="m">v</macro> + @macro/m -> v inlined (what aapt2 does), macro removed
#  - <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>30%</item>
#  - "@id/x" in layouts etc. -> "@+id/x" (forward references)
fixup_res() {
  local res=$1
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    s{<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  # aapt1 needs @+id for an id first used before its declaration (aapt2 does not)
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
  if grep -rqs '<macro ' "$res"; then
    grep -rhos '<macro name="[^"]*">[^<]*</macro>' "$res" \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' > "$res/../macros.tsv"
    find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { local $/ = "\n"; open(M, "<", "'"$res"'/../macros.tsv") or die; while (<M>) { chomp; my ($k,$v)=split /\t/; $m{$k}=$v } close M }
      s{<macro name="[^"]*">[^<]*</macro>\s*}{}g;
      for my $i (1..5) { s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1"}ge }'
  fi
}
for r in "${RES_ARGS[@]}"; do if [ "$r" != -S ]; then fixup_res "$r"; fi; done

# R packages that the app's own code and its stand-ins read, besides the libraries'
PKGS+=(com.welsalia.phonelogin com.welsalia.customer_service com.tencent.qcloud.tuicore com.tencent.qcloud.tuikit.timcommon
       com.tencent.qcloud.tuikit.tuimultimediacore com.kwad.sdk com.shuyu.gsyvideoplayer)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd:)

# API 30-35 framework symbols (android:lStar, @android:color/system_*, ...) for aapt1
FWX=$T/android/framework-ext
AAJ=$REPO/org/robolectric/android-all/$AAV/android-all-$AAV.jar
[ -f "$FWX/framework-ext.apk" ] || bash "$HERE/framework-ext.sh" "$AAJ" "$FW" "$FWX"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
echo "aapt: $((${#RES_ARGS[@]}/2)) library res dirs, extra packages: $EXTRA"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$FWX/framework-ext.apk" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  --custom-package "$PKG" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  -F "$T/android/resources.ap_" 2>&1 \
  | { grep -vE 'ResourceType W|Package not found for resource|entry count inconsistent|is beyond type entryCount' || true; }

# packages whose R.java the sources hold by hand keep theirs (with its own values)
for own in $(cd "$BASE" && find src/main/java stubs -name R.java 2>/dev/null); do
  rel=${own#src/main/java/}; rel=${rel#stubs/}
  rm -f "$T/generated-sources/r/$rel"
done

cat > "$T/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
PROPS
