/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): an enrolled phrase, {fileName, fileFormat, text}.
 */
package vcommerce.core.util;

public class VoicePhrase extends KVSet {
}
