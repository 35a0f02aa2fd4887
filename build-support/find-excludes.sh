#!/usr/bin/env bash
# Developer tool: recomputes build-excludes.txt. Starts from the files in build-support/try.txt (or, without it,
# from an empty list), compiles, adds every file that has an error to the list, and repeats until the build compiles.
# Usage: bash build-support/find-excludes.sh   (keeps build-excludes.txt sorted)
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f build-support/try.txt ] && cp build-support/try.txt build-excludes.txt
for i in $(seq 1 40); do
  rm -rf target/classes  # no class of an earlier round may stand in for a file now left out
  mvn -B -o -q compile > target/find-excludes.log 2>&1 && { echo "compiles after $i rounds"; exit 0; }
  bad=$(grep -oE '(file://)?/[^ :]*/target/src/[^ :]+\.(java|kt)' target/find-excludes.log | sed -E 's#^(file://)?.*/target/src/##' | sort -u)
  [ -n "$bad" ] || { echo "build fails without a file error:"; grep -E 'ERROR|^e:' target/find-excludes.log | head -20; exit 1; }
  echo "round $i: $(echo "$bad" | wc -l) files"
  { cat build-excludes.txt; echo "$bad"; } | grep -v '^$' | sort -u > build-excludes.new && mv build-excludes.new build-excludes.txt
done
