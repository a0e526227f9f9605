#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into <build>/aar, puts their classes on the
# class path, links src/main/res with their resources through Debian's aapt into R classes, and
# writes R2 (ButterKnife's constant ids) as a copy of each R of this project's packages.
set -euo pipefail
build="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
own_packages="com.soltefen.shop com.soltefen.user me.jessyan.armscomponent.commonres me.jessyan.armscomponent.commonsdk"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || { echo "aapt and android-framework-res are needed (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$build/classes" "$build/test-classes" "$build/aar-unpacked" "$build/generated-sources/r"
res_args=()
packages=""
for aar in "$build"/aar/*.aar; do
  name="$(basename "$aar" .aar)"
  dir="$build/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  target="$build/classes"
  case "$name" in monitor-*) target="$build/test-classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && [ -d "$dir/res" ] && packages="$packages:$pkg"
done
for p in $own_packages; do packages="$packages:$p"; done

out="$build/generated-sources/r"
rm -rf "$out"; mkdir -p "$out"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out" \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" -F "$build/resources.ap_" --extra-packages "${packages#:}"

for p in glance.shop $own_packages; do
  r="$out/${p//.//}/R.java"
  [ -f "$r" ] && sed -e 's/\bclass R\b/class R2/' "$r" > "${r%R.java}R2.java"
done
exit 0
