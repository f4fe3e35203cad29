#!/usr/bin/env bash
# Starts the replacement server (stubs/server, a stand-in for the app's servers) in the background on
# 127.0.0.1:${PORT:-18080}, installing its node_modules with `npm ci` when missing, writes its pid and
# waits until it answers. tools/stop-server.sh stops it.
set -euo pipefail
cd "$(dirname "$0")/../stubs/server"
export PORT=${PORT:-18080}
run=${TMPDIR:-/tmp}/lorrodex-server-$PORT
[ -d node_modules ] || npm ci --no-audit --no-fund --loglevel=error
if [ -f "$run.pid" ] && kill -0 "$(cat "$run.pid")" 2>/dev/null; then
  echo "replacement server already running (pid $(cat "$run.pid"))"; exit 0
fi
nohup node server.js >"$run.log" 2>&1 &
echo $! >"$run.pid"
probe="require('http').get('http://127.0.0.1:$PORT/customer/v1/order/taxi_range', (r) => process.exit(r.statusCode === 200 ? 0 : 1)).on('error', () => process.exit(1))"
for _ in $(seq 50); do
  if node -e "$probe"; then echo "replacement server on http://127.0.0.1:$PORT (pid $(cat "$run.pid"), log $run.log)"; exit 0; fi
  kill -0 "$(cat "$run.pid")" 2>/dev/null || break
  sleep 0.2
done
echo "replacement server did not start:" >&2; cat "$run.log" >&2; rm -f "$run.pid"; exit 1
