#!/usr/bin/env bash
# Runs a command with both stand-in servers up: Dailymotion (8090) and lyrical backend (8091).
# Usage: bash stubs/servers/run.sh <command...>   (works from any directory)
DIR="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
PIDS=()
stop() { for p in "${PIDS[@]}"; do kill "$p" 2>/dev/null; wait "$p" 2>/dev/null; done; }
trap stop EXIT

python3 "$DIR/dailymotion.py" 8090 & PIDS+=($!)
python3 "$DIR/lyrical.py" 8091 & PIDS+=($!)

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
for _ in $(seq 100); do
  up 8090 && up 8091 && break
  sleep 0.1
done
if ! (up 8090 && up 8091); then
  echo "run.sh: stand-in servers did not start on 8090/8091" >&2
  exit 1
fi

"$@"
exit $?
