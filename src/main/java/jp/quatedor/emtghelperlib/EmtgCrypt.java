/*
 * Static helpers that encrypt and decrypt strings with AES in CBC mode with PKCS5 padding, taking
 * the key and IV as strings. The public methods convert strings to bytes and handle Base64, then
 * delegate the cipher work to private byte-array overloads. encrypt turns plain text into Base64
 * cipher text and decrypt reverses it. generateUrlSafeBase64 reworks encrypt's Base64 output for
 * use in URLs.
 */
package jp.quatedor.emtghelperlib;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 *通信暗号化クラス
 */
public class EmtgCrypt
{
    /*
     * AES(CBC)で復号します
     *
     * @param Key     復号鍵
     * @param ivParam 初期化ベクター
     * @param Value   復号対象のデータ(Base64)
     * @throws Exception 復号処理失敗例外
     * @return 復号データ
     */
    public static String decrypt(String Key, String ivParam, String Value) throws Exception {

        // Valueを復号
        byte[] rawKey = Base64.decode(Value.getBytes(), Base64.DEFAULT);
        // Key and IV bytes come from String.getBytes in the platform default charset. AES needs a
        // 16, 24 or 32 byte key and a 16 byte IV, otherwise Cipher.init throws.
        byte[] result = decrypt(Key.getBytes(), ivParam.getBytes(), rawKey);
        return new String(result);
    }

    /*
     * AES(CBC)で復号します
     *
     * @param rawKey    復号鍵
     * @param iv        初期化ベクター
     * @param encrypted 暗号化データ
     * @throws Exception 復号処理失敗例外
     * @return 復号データ
     */
    private static byte[] decrypt(byte[] rawKey, byte[] iv, byte[] encrypted) throws Exception {

        // 復号
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

        // doFinal throws if the input length is not a multiple of 16 or the padding does not check
        // out; callers receive this through throws Exception.
        return cipher.doFinal(encrypted);
    }

    /*
     * AES(CBC)で暗号化します
     *
     * @param Key     暗号化鍵
     * @param ivParam 初期化ベクター
     * @param Value   暗号化対象のデータ
     * @throws Exception 暗号化処理失敗例外
     * @return 暗号化データ(Base64)
     */
    public static String encrypt(String Key, String ivParam, String Value) throws Exception {

        byte[] rawKey = Key.getBytes();
        byte[] iv = ivParam.getBytes();
        byte[] encodedRaw = encrypt(rawKey, iv, Value.getBytes());
        // Base64.DEFAULT pads with = and inserts line breaks, which generateUrlSafeBase64 later
        // removes.
        String result = Base64.encodeToString(encodedRaw, Base64.DEFAULT);
        return(result);
    }

    /*
     * AES(CBC)で暗号化します
     *
     * @param raw   暗号化鍵
     * @param iv    初期化ベクター
     * @param clear 暗号化対象のデータ
     * @return 暗号化後のデータ
     * @throws Exception 暗号化処理失敗例外
     */
    private static byte[] encrypt(byte[] raw, byte[] iv, byte[] clear) throws Exception {

        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

        return cipher.doFinal(clear);
    }

    /*
     * Base64でエンコード後、URLセーフなBase64文字列に変換
     *
     * @param base64encode Base64でエンコード後の文字列
     *
     * @return URLセーフなBase64文字列
     */
    public static String generateUrlSafeBase64(String base64encode) {

        // Maps + to _, / to - and = to ., and deletes CR and LF. For example "ab+/c=\n" becomes
        // "ab_-c.". Decoding such a string first needs the reverse mapping.
        return base64encode.replace("+", "_").replace("/", "-").replace("=", ".").replace("\n", "").replace("\r", "");
    }
}
