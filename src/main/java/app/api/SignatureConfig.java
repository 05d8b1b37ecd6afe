/*
 * Holds process-wide configuration in one shared instance: the URL tags passed to
 * shouldOverrideUrl by IntentRouter.dispatchUrl, and a pair of chained hashes. initialize derives
 * baseHash from its input plus a fixed suffix, then derives appHash from baseHash plus another
 * suffix, both as hex MD5. isInitialized stays false until initialize has received a non-empty
 * string.
 */
package app.api;

import android.text.TextUtils;

import app.viewmodel.MenuListViewModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SignatureConfig {
    public static final SignatureConfig instance = new SignatureConfig();
    public MenuListViewModel menuListViewModel;
    public List<String> tags;
    public boolean verified;
    public String baseHash;
    public String appHash;
    public boolean needUpdate = false;

    /**
     * Hex-encodes the digest with two lowercase digits per byte, zero-padded (0x0a becomes "0a"),
     * so MD5 gives 32 characters. Returns "" when the algorithm is unavailable. getBytes uses the
     * platform default charset.
     */
    public static final String hash(String text, String algorithm) {
        MessageDigest messageDigest;
        StringBuilder sb = null;
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException unused) {
            messageDigest = null;
        }
        if (messageDigest != null) {
            sb = new StringBuilder();
            messageDigest.reset();
            messageDigest.update(text.getBytes());
            byte[] digest = messageDigest.digest();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                String hexString = Integer.toHexString(digest[i] & 255);
                if (hexString.length() == 1) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
        }
        return sb != null ? sb.toString() : "";
    }

    public static final void initialize(String str) {
        SignatureConfig signatureConfig = instance;
        // Null or empty input leaves any earlier hashes untouched.
        if (!TextUtils.isEmpty(str)) {
            String digest = hash(str + "<SIGNATURE_SALT>", "MD5");
            signatureConfig.baseHash = digest;
            signatureConfig.appHash = hash(digest + "<HASH_SALT>", "MD5");
        }
    }

    public static final boolean isInitialized() {
        SignatureConfig signatureConfig = instance;
        String str = signatureConfig.baseHash;
        // True only when both hashes are non-null and non-empty.
        return !(str == null || str.length() == 0) && !TextUtils.isEmpty(signatureConfig.appHash);
    }
}
