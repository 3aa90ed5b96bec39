#!/usr/bin/env bash
# Starts the app in Robolectric from the manifest's launcher (SplashActivity) against the stand-in API server and
# follows it to MainActivity_'s home screen; each screen reached leaves target/screens/<n>-<Activity>.png and .txt.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/test.sh -Dtest=StartAppTest -Dsurefire.failIfNoSpecifiedTests=false
ls -1 target/screens
