#!/usr/bin/env bash
# converge.sh: run from a checkout's root. Compiles; while files fail, adds them to the exclusion
# list and compiles again, until the build compiles. Logs: $TMPDIR/converge-PID-N.log (default /tmp).
# tools/cascade.py adds, before each compile, every file that names a class only a listed file declares.
for i in $(seq 1 15); do
  python3 "$(dirname "$0")/cascade.py"
  # no class file of an earlier build may stand in for a source now on the list
  # (tools/android-res.sh puts the libraries' classes back each build)
  rm -rf target/classes
  mvn -B -o compile > ${TMPDIR:-/tmp}/converge-$$-$i.log 2>&1 && { echo "round $i: compiles"; exit 0; }
  out=$(python3 "$(dirname "$0")/exclude.py" ${TMPDIR:-/tmp}/converge-$$-$i.log); echo "round $i: $out (log ${TMPDIR:-/tmp}/converge-$$-$i.log)"
  case "$out" in "added 0 "*) echo "errors outside the sources: see the log"; exit 1;; esac
done
