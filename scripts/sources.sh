#!/usr/bin/env bash
# Copies src/main/java into target/src-main, leaving out the files named in the pom's
# build.excludes property (paths relative to src/main/java, globs allowed). Both compilers read
# that copy, so a file that does not compile yet can stay out of the build.
# Usage: sources.sh <basedir> <build-dir> <excludes...>
set -euo pipefail
BASE=$1; OUT=$2; shift 2
DEST="$OUT/src-main"
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$BASE/src/main/java"
shopt -s globstar nullglob
declare -A skip=()
for pattern in $*; do
  for f in $pattern; do skip["$f"]=1; done
done
for f in **/*.java **/*.kt; do
  [ -n "${skip[$f]:-}" ] && continue
  mkdir -p "$DEST/$(dirname "$f")" && cp -p "$f" "$DEST/$f"
done
echo "sources: $(find "$DEST" -type f | wc -l) files in the build, ${#skip[@]} left out"
