SHELL = bash
JAVA = src/main/java/ru/ixtania/mobile/les5357
ids = grep -o '\w* *= *0x\w*' $(1) | tr -d ' '
const = $$(sed -n 's/.*$(1) = "*\([^";]*\).*/\1/p' $(JAVA)/BuildConfig.java)

target/app.apk: $(shell find src/main)
	mkdir -p target/classes
	javac -d target/classes $(JAVA)/*.java
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res \
	    -I /usr/share/android-framework-res/framework-res.apk -F $@ -J target

test: target/app.apk
	diff <($(call ids,$(JAVA)/R.java)) <($(call ids,target/R.java))
	aapt dump badging $< | grep -F "package: name='$(call const,APPLICATION_ID)' versionCode='$(call const,VERSION_CODE)' versionName='$(call const,VERSION_NAME)'"

.PHONY: test
