#!/usr/bin/env bash
# Runs at generate-sources: unpacks each AAR that Maven lists (target/aars.txt) so that its classes
# join target/classes, then compiles src/main/res with the AARs' resources through Debian's aapt
# into R.java files (target/generated-sources/r) and the resource apk Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)

rm -rf "$target/aars" "$target/generated-sources/r"
mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
IFS=: read -ra aars < "$target/aars.txt" || true  # the list ends without a newline
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    dir="$target/aars/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f)" ]; then
        # aapt v1 takes ids in values files only as <item type="id" .../>.
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
