#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs the Debian packages the build needs
# when they are missing, starts the replacement server (stubs/server) for the tests, then runs Maven.
set -euo pipefail
cd "$(dirname "$0")/.."
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v npm >/dev/null || need+=(nodejs npm)
if [ ${#need[@]} -gt 0 ]; then
  sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
  $sudo apt-get update -qq && $sudo apt-get install -y -qq "${need[@]}"
fi
tools/start-server.sh
trap tools/stop-server.sh EXIT
mvn -B test -Dlorrodex.server="http://127.0.0.1:${PORT:-18080}" "$@"
