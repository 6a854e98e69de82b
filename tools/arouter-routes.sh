#!/usr/bin/env bash
# ARouter's route tables and @Autowired injectors, made after kotlinc and javac (Maven phase
# process-classes): arouter-compiler runs once over the compiled classes of every screen that
# carries @Route or @Autowired, Java and Kotlin alike. Run inside the main javac it would see no
# Kotlin source, and a second run would write a second table for the same route group.
# grep -R: $BUILD/src holds symbolic links (android-prep.sh), which grep -r does not follow.
# AutowiredProcessor first: RouteProcessor claims @Autowired too, and javac hands a claimed
# annotation to no later processor (no @Autowired injector would be made).
# Usage: arouter-routes.sh BUILD_DIR COMPILE_CLASSPATH MODULE_NAME
set -euo pipefail
BUILD=$1; CP=$2; MODULE=$3
classes=$( (grep -RlE "^\s*@(Route|Autowired)\b" "$BUILD/src" || true) \
  | sed "s|^$BUILD/src/||; s#\.\(java\|kt\)\$##; s|/|.|g" | sort)
[ -n "$classes" ] || exit 0
mkdir -p "$BUILD/generated-sources/arouter"
P=com.alibaba.android.arouter.compiler.processor
javac -nowarn -encoding UTF-8 -cp "$BUILD/classes:$CP" -processor $P.AutowiredProcessor,$P.RouteProcessor,$P.InterceptorProcessor \
  -AAROUTER_MODULE_NAME="$MODULE" -d "$BUILD/classes" -s "$BUILD/generated-sources/arouter" $classes
echo "arouter-routes: $(echo $classes | wc -w) screens"
