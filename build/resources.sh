#!/usr/bin/env bash
# The Android resource step: unpacks the AARs that Maven copied (their classes onto the
# class path, their res/ to aapt) and makes R.java and the resource apk with Debian's aapt.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
gen="${2:-$target/generated-sources/r}"
apk="${3:-$target/app-resources.ap_}"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-unpacked" "$gen"

unpack() { # $1 aar dir, $2 class output dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -e "$dir/.done" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
      done
      touch "$dir/.done"
    fi
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/aars-test" "$target/test-classes"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir="$target/aar-unpacked/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" "${res_args[@]}" "${assets[@]}" \
  --custom-package com.mm.michat --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$apk"

# The backend stand-in's TLS key (target/stand-in.p12), a self-signed certificate for 127.0.0.1
# and localhost, and a trust store with that certificate alone (target/stand-in-trust.p12), which
# the tests' JVM trusts through javax.net.ssl.trustStore (surefire's argLine in pom.xml).
if [ ! -e "$target/stand-in-trust.p12" ]; then
  rm -f "$target/stand-in.p12"
  keytool -genkeypair -keystore "$target/stand-in.p12" -storetype PKCS12 -storepass changeit \
    -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=127.0.0.1 \
    -ext san=ip:127.0.0.1,dns:localhost
  keytool -exportcert -keystore "$target/stand-in.p12" -storepass changeit -alias stand-in -rfc |
    keytool -importcert -noprompt -keystore "$target/stand-in-trust.p12" -storetype PKCS12 \
      -storepass changeit -alias stand-in
fi
