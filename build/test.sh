#!/usr/bin/env bash
# Builds and runs all tests from a clean checkout (installs aapt, android-framework-res and unzip when missing).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
mvn -B -ntp clean test "$@"
