#!/usr/bin/env bash
# Rebuilds the exclude list in pom.xml: compiles every file (mvn -Pall compile), then lets
# ../shared/closure name each file that fails and every file that uses one, in src/main/java and stubs/.
# Usage: build/update-excludes.sh [LOG...]   (with LOGs: use those logs of earlier builds instead)
set -euo pipefail
cd "$(dirname "$0")/.."
logs=("$@")
if [ $# -eq 0 ]; then mkdir -p target; logs=(target/all.log); mvn -B -q -Pall compile > target/all.log 2>&1 || true; fi
closure=build/closure
# closure's pattern does not take '$' in a file name (ARouter$$Group$$app.java): name those with --also
grep -ohE '(src/main/java|stubs)/[A-Za-z0-9_/]*\$[A-Za-z0-9_$]*\.(java|kt)' "${logs[@]}" | sed -E 's#^(src/main/java|stubs)/##' | sort -u > target/dollar.txt || true
{ "$closure" "${logs[@]}" --also target/dollar.txt --also build/stay-out.txt --src src/main/java 2>/dev/null; "$closure" "${logs[@]}" --src stubs 2>/dev/null; } | sort -u > target/excludes.txt
python3 - <<'PY'
import re
ex = [l.strip() for l in open('target/excludes.txt') if l.strip()]
p = open('pom.xml').read()
block = ''.join(f'            <exclude>{e.replace("$", "?")}</exclude>\n' for e in ex)  # $$ would be read as $
p = re.sub(r'(<!--EXCLUDES-->\n).*?(          </excludes>)', lambda m: m.group(1) + block + m.group(2), p, flags=re.S)
open('pom.xml', 'w').write(p)
print(len(ex), 'files excluded')
PY
