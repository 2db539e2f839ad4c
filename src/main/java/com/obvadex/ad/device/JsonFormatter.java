/*
 * Pretty-prints a JSON string in a single pass over its characters. A newline and indentation go
 * after each comma and opening bracket, and before each closing bracket, while quoted strings are
 * copied untouched. Whitespace already in the input is kept. On any exception, such as a null
 * input, the original string is returned.
 */
package com.obvadex.ad.device;

public class JsonFormatter {
    private static final String INDENT = "    ";

    public static String format(String json) {
        try {
            char current = 0;
            char[] chars = json.toCharArray();
            StringBuilder jsonBuilder = new StringBuilder();
            int indent = 0;

            for (int i = 0; i < chars.length; i++) {
                current = chars[i];

                switch (current) {
                    // Commas and brackets inside strings must not trigger layout, so the whole
                    // string is consumed here; an unterminated string is copied through to the end
                    // of input.
                    case '"':
                        // 原样复制字符串内容，直到遇到未被转义的引号
                        jsonBuilder.append(current);
                        while (++i < chars.length) {
                            current = chars[i];
                            jsonBuilder.append(current);
                            if (current == '\"' && isQuoteUnescaped(chars, i - 1)) {
                                break;
                            }
                        }
                        break;

                    case ',':
                        jsonBuilder.append(',');
                        jsonBuilder.append('\n');
                        jsonBuilder.append(indent(indent));
                        break;

                    case '{':
                    case '[':
                        indent++;
                        jsonBuilder.append(current);
                        jsonBuilder.append('\n');
                        jsonBuilder.append(indent(indent));
                        break;
                    case '}':
                    case ']':
                        // For {"a":[1]}, the ] drops indent from 2 to 1 and the } drops it to 0,
                        // so each closer lines up with its opener.
                        indent--;
                        jsonBuilder.append('\n');
                        jsonBuilder.append(indent(indent));
                        jsonBuilder.append(current);
                        break;

                    default:
                        jsonBuilder.append(current);
                }
            }

            return jsonBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * Counts the backslashes running backwards from index; an even count means the quote after
     * them ends the string. For \\" two backslashes give true, and for \" one gives false.
     */
    private static boolean isQuoteUnescaped(char[] chars, int index) {
        int count = 0;
        while (index > -1) {
            if (chars[index] != '\\') {
                break;
            }
            count++;
            index--;
        }
        return count % 2 == 0;
    }

    private static String indent(int indent) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            result.append(INDENT);
        }
        return result.toString();
    }

}
