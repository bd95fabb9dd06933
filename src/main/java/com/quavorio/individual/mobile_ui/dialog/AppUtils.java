/*
 * Static helpers with no shared state: Base64 encoding through Android's Base64, a one-line ID
 * built from the current time and a random UUID, toasts of two lengths, and regex checks of an
 * NRIC/FIN string (including its check letter) and of a phone number.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    public static String encodeBase64(byte[] inputBytes) {
        // DEFAULT keeps padding and line breaks, so the result ends with a newline.
        return Base64.encodeToString(inputBytes, Base64.DEFAULT);
    }

    // Current time followed by a random UUID, Base64 encoded
    public static String generateUniqueId() {
        ByteBuffer buff = ByteBuffer.allocate(Long.BYTES);
        buff.putLong(System.currentTimeMillis());

        UUID uuid = UUID.randomUUID();
        ByteBuffer b = ByteBuffer.allocate(Long.BYTES * 2);
        b.putLong(uuid.getMostSignificantBits());
        b.putLong(uuid.getLeastSignificantBits());

        // Eight time bytes followed by sixteen UUID bytes make 24 bytes, a multiple of 3, so the
        // encoding is exactly 32 characters and needs no padding.
        byte[] ret = new byte[buff.array().length + b.array().length];
        System.arraycopy(buff.array(), 0, ret, 0, buff.array().length);
        System.arraycopy(b.array(), 0, ret, buff.array().length, b.array().length);
        // Without NO_WRAP, Base64 appends a newline, and the replaceAll removes it so the ID stays
        // on one line. The output can still contain '+' and '/'.
        return Base64.encodeToString(ret, Base64.NO_PADDING)
                .replaceAll("[\\r\\n\\s]","");
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /** A message the user should read: shown longer than a toast from showToast. */
    public static void showMessage(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isValidNric(String ic) {
        // NRIC/ FIN regex pattern
        String regex = "^[STFG]\\d{7}[A-Z]$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ic);
        // Once the regex passes, the string has exactly nine characters with digits in positions 1
        // to 7, so the charAt and parseInt calls below cannot fail.
        if (!matcher.matches()) {
            return false;
        }
        char[] validationArray = new char[9];

        // Check letter
        char[] stArray = new char[]{'J', 'Z', 'I', 'H', 'G', 'F', 'E', 'D', 'C', 'B', 'A'};
        char[] fgArray = new char[]{'X', 'W', 'U', 'T', 'R', 'Q', 'P', 'N', 'M', 'L', 'K'};

        for (int i = 0; i < 9; i++) {
            validationArray[i] = ic.charAt(i);
        }

        // Weighted sum of the seven digits, offset by 4 for T and G prefixes
        int weight = Integer.parseInt(String.valueOf(validationArray[1])) * 2
                + Integer.parseInt(String.valueOf(validationArray[2])) * 7
                + Integer.parseInt(String.valueOf(validationArray[3])) * 6
                + Integer.parseInt(String.valueOf(validationArray[4])) * 5
                + Integer.parseInt(String.valueOf(validationArray[5])) * 4
                + Integer.parseInt(String.valueOf(validationArray[6])) * 3
                + Integer.parseInt(String.valueOf(validationArray[7])) * 2
                + (validationArray[0] == 'T' || validationArray[0] == 'G' ? 4 : 0);

        // weight % 11 is always 0 to 10, which is one index into the 11-letter tables. Example for
        // S1234567?: 2+14+18+20+20+18+14 = 106, and 106 % 11 = 7. stArray[7] is 'D', so
        // "S1234567D" passes.
        int offset = weight % 11;

        if (validationArray[0] == 'S' || validationArray[0] == 'T') {
            if (validationArray[8] == stArray[offset]) {
                return true;
            }
        } else if (validationArray[0] == 'F' || validationArray[0] == 'G') {
            if (validationArray[8] == fgArray[offset]) {
                return true;
            }
        }

        // The regex admits only S, T, F or G as the first letter, so reaching here means the check
        // letter did not match.
        return false;
    }

    public static boolean isValidPhoneNumber(String number) {
        // Singapore phone number regex pattern
        String regex = "^[6|8|9]\\d{7}|\\+65[6|8|9]\\d{7}|\\+65\\s[6|8|9]\\d{7}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        // matches() needs the whole string to fit one alternative: eight characters bare, after
        // "+65", or after "+65 ". For example, "91234567" and "+65 91234567" both pass.
        return matcher.matches();
    }
}
