#!/usr/bin/env bash
# Stops the replacement server that tools/start-server.sh started on ${PORT:-18080}.
set -euo pipefail
run=${TMPDIR:-/tmp}/lorrodex-server-${PORT:-18080}
if [ -f "$run.pid" ]; then
  kill "$(cat "$run.pid")" 2>/dev/null || true
  rm -f "$run.pid"
fi
