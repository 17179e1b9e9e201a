#!/usr/bin/env bash
# Builds the library, lays out a throwaway SDK in a temp folder and runs Example.java in it.
# Arguments go to the java command. HOST names a launcher to start Example through, as the
# README shows for a run as on Windows.
set -euo pipefail
cd "$(dirname "$0")/.."
# mvn -q still prints colour resets, so its output is shown only when the build fails.
if ! build=$(mvn -q -B -DskipTests package dependency:copy-dependencies -DincludeScope=runtime 2>&1); then
	echo "$build"
	exit 1
fi

sdk=$(mktemp -d)/sdk
mkdir -p "$sdk/library" "$sdk/.info" "$sdk/package" "$sdk/tools/example" "$sdk/data"
cat > "$sdk/sdk.info" <<INFO
TIZEN_SDK_INSTALLED_PATH=$sdk
TIZEN_SDK_DATA_PATH=$sdk/data
JDK_PATH=$(dirname "$(dirname "$(readlink -f "$(command -v java)")")")
INFO
echo "TIZEN_SDK_VERSION=1.0.0" > "$sdk/sdk.version"
printf 'Repository:file:///repository\nAuto-Update:\n' > "$sdk/.info/repository.info"
printf 'Package: sdk-utils\nVersion: 1.0.0\n' > "$sdk/package/pkginfo.manifest"
cp target/sdk-utils-*.jar target/dependency/*.jar "$sdk/library/"

javac -d "$sdk/tools/example" -cp "$sdk/library/*" example/Example.java
echo "demo SDK: $sdk"
java "$@" -cp "$sdk/tools/example:$sdk/library/*" ${HOST:-} Example
