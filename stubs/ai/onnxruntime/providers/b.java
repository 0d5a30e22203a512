// Stand-in for an obfuscated string helper (ai.onnxruntime.providers.b): j(value, message) gives message + value.
package ai.onnxruntime.providers;

public class b {
    public static String j(Object value, String message) {
        return message + value;
    }
}
