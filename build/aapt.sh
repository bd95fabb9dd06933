#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, patches their res for aapt v1 and
# makes R.java for the app and every library package, plus target/resources.ap_ for Robolectric.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aar; gen=$target/generated-sources/r
rm -rf "$aars" "$gen" "$target/assets"; mkdir -p "$aars" "$gen" "$target/aapt-ids/values" "$target/assets"
packages=(); resdirs=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar); dir=$aars/$name
  mkdir -p "$dir"; (cd "$dir" && jar xf "$f")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  # the old support library's res repeats androidx core's, which serves its R too
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ $pkg != android.support.* ]]; then
    # aapt v1: no format on android: attrs inside declare-styleable; <id name> as <item type="id">
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
      -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    resdirs+=(-S "$dir/res")
  fi
done
# ids that library res uses with @+id/ before it declares them
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$aars"/*/res 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$target/aapt-ids/values/ids.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" -S "$target/aapt-ids" -A "$target/assets" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
