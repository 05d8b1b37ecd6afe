package app.api;

import android.text.TextUtils;

import app.viewmodel.MenuListViewModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SignatureConfig {
    public static final SignatureConfig INSTANCE = new SignatureConfig();
    public MenuListViewModel menuListViewModel;
    public List<String> allowedUrls;
    public boolean enabled;
    public String signature;
    public String signatureHash;
    public boolean ready = false;

    public static final String hash(String str, String str2) {
        MessageDigest instance;
        StringBuilder sb = null;
        try {
            instance = MessageDigest.getInstance(str2);
        } catch (NoSuchAlgorithmException unused) {
            instance = null;
        }
        if (instance != null) {
            sb = new StringBuilder();
            instance.reset();
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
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

    public static final void generateSignature(String str) {
        SignatureConfig signatureConfig = INSTANCE;
        if (!TextUtils.isEmpty(str)) {
            String digest = hash(str + "<SIGNATURE_SALT>", "MD5");
            signatureConfig.signature = digest;
            signatureConfig.signatureHash = hash(digest + "<HASH_SALT>", "MD5");
        }
    }

    public static final boolean hasSignature() {
        SignatureConfig signatureConfig = INSTANCE;
        String str = signatureConfig.signature;
        return !(str == null || str.length() == 0) && !TextUtils.isEmpty(signatureConfig.signatureHash);
    }
}
