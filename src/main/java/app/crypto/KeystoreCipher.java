/*
 * Keeps a 16-byte data key across restarts by storing it in the "emtgsim_crypt" preferences,
 * wrapped with an RSA key pair from the Android keystore. The constructor first makes sure the
 * pairs for the running OS level exist. It then unwraps whichever stored entry is present, or on
 * first start generates a random key, wraps it and stores it. Marshmallow and later use the
 * "emtgsim_m" pair with OAEP; earlier releases use "emtgsim" with PKCS#1 padding. The key getters
 * create a missing pair on demand, and the helpers turn caught exceptions into RuntimeException.
 */
package app.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

public class KeystoreCipher {

    public static KeystoreCipher instance;

    /**
     * Loaded by prepareKeysM or prepareKeysLegacy; every key getter reads it, so one of those must
     * run first, as the constructor does.
     */
    public KeyStore keyStore;
    public int keyMode;

    /**
     * Allocated with 16 bytes in the constructor, then overwritten with the unwrapped stored key
     * or with fresh random bytes.
     */
    public byte[] encryptionKey;

    /**
     * keyMode records which preference entry holds the stored key: 18 for "default-keystore"
     * (PKCS#1), 23 for "default-keystore-m" (OAEP), and 0 when a new key has to be made.
     */
    public KeystoreCipher(Context context) {

        keyMode = 0;
        encryptionKey = new byte[16];

        // Preparing first loads keyStore and creates missing pairs, which the unwrap and wrap
        // steps below depend on.
        if (isMarshmallowOrLater()) {
            prepareKeysM();
        } else {
            prepareKeysLegacy(context);
        }

        // The getString default lets a missing entry fail the length() > 0 test below.
        String stringEnc = context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).getString("default-keystore", "");
        String stringEncM = context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).getString("default-keystore-m", "");

        // The legacy entry is tested first, so when both entries exist the "default-keystore" one
        // decides keyMode.
        if (stringEnc.length() > 0) {
            keyMode = 18;
        } else if (stringEncM.length() > 0) {
            keyMode = 23;
        }

        try {
            if (keyMode == 18) {
                // exist default-keystore, wrapped with the legacy key even after an upgrade to M
                byte[] cryptKey = Base64.decode(context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).getString("default-keystore", ""), Base64.DEFAULT);
                byte[] decode = decryptRsaPkcs1(context, "emtgsim", cryptKey);
                encryptionKey = decode;

            } else if (keyMode == 23) {
                // exist default-keystore-m
                byte[] cryptKey = Base64.decode(context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).getString("default-keystore-m", ""), Base64.DEFAULT);
                // getKeyAlias() yields "emtgsim_m" here, because the constructor writes this entry
                // only on Marshmallow and later.
                byte[] decode = decryptRsaOaep(getKeyAlias(), cryptKey);
                encryptionKey = decode;

            } else {
                // not exist default-keystore
                keyMode = 0;
            }

        } catch (Exception e) {
            e.toString();

            // An unwrap failure, such as a malformed Base64 entry or a keystore key that can't
            // decrypt now, gives this run a fresh key; the stored one is kept for the next start.
            new SecureRandom().nextBytes(encryptionKey);

        }

        try {
            // Runs on first start: generate a random key, wrap it and persist it.
            if (keyMode == 0) {

                SecureRandom r = new SecureRandom();
                r.nextBytes(encryptionKey); // generate random key

                // Nothing below reads this Base64 text; the stored value is the wrapped key, not
                // the raw one.
                String encdata = Base64.encodeToString(encryptionKey, Base64.DEFAULT);

                if (isMarshmallowOrLater()) {
                    // Marshmallow OS
                    keyMode = 23;

                    // Calling this again reloads the keystore and re-creates either pair if it is
                    // absent.
                    prepareKeysM();
                    // The key is wrapped with the public half of the OAEP pair, and only the
                    // private half kept in the keystore can unwrap it on a later start.
                    byte[] cryptRsaKey = encryptRsaOaep(getKeyAlias(), encryptionKey);
                    // Base64.DEFAULT inserts line breaks, which Base64.decode with DEFAULT accepts
                    // when the entry is read back.
                    String cryptData = Base64.encodeToString(cryptRsaKey, Base64.DEFAULT);

                    SharedPreferences.Editor editor = context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).edit();
                    editor.putString("default-keystore-m", cryptData);

                    // commit() writes synchronously, so the wrapped key is persisted before the
                    // constructor returns.
                    editor.commit();

                } else {
                    // legacy OS
                    keyMode = 18;

                    prepareKeysLegacy(context);
                    // On these releases getKeyAlias() is "emtgsim", the same alias the keyMode 18
                    // read passes as a literal.
                    byte[] cryptRsaKey = encryptRsaPkcs1(context, getKeyAlias(), encryptionKey);
                    String cryptData = Base64.encodeToString(cryptRsaKey, Base64.DEFAULT);

                    SharedPreferences.Editor editor = context.getSharedPreferences("emtgsim_crypt", Context.MODE_PRIVATE).edit();
                    editor.putString("default-keystore", cryptData);

                    editor.commit();
                }
            }

        } catch (Exception e) {
            e.toString();

            // The constructor fails here rather than return with a key that was generated but
            // could not be wrapped and stored.
            throw new RuntimeException("getEncryptDatabaseKey KEY generate Failed : " + e.toString());
        }
    }

    /**
     * Gives the wrapping pair's alias for the running OS level; prepareKeysM and prepareKeysLegacy
     * create pairs under these same names.
     */
    public static String getKeyAlias() {
        if (isMarshmallowOrLater()) {
            // Marshmallow OS
            return "emtgsim_m";
        } else {
            // legacy OS
            return "emtgsim";
        }
    }

    /**
     * Gives the alias of the second pair that each prepare method creates next to the wrapping
     * pair.
     */
    public static String getIvAlias() {
        if (isMarshmallowOrLater()) {
            // Marshmallow OS
            return "iv_emtgsim_m";
        } else {
            // legacy OS
            return "iv_emtgsim";
        }
    }

    public static boolean isMarshmallowOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Loads the AndroidKeyStore and creates each of the two OAEP pairs only when its alias is
     * missing, so repeated calls keep existing keys.
     */
    public final void prepareKeysM() {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore has to be loaded with a null parameter before aliases can be
            // queried.
            keyStore.load(null);

            String keyName = "emtgsim_m";
            String ivName = "iv_emtgsim_m";

            if (!keyStore.containsAlias(keyName)) {
                generateKeyPairM(keyName);
            }

            if (!keyStore.containsAlias(ivName)) {
                generateKeyPairM(ivName);
            }

        } catch (Exception e) {
            e.toString();

            throw new RuntimeException("Unable Prepare key. " + e);
        }
    }

    /**
     * Pre-M counterpart of prepareKeysM: loads the keystore and creates the "emtgsim" and
     * "iv_emtgsim" pairs through the KeyPairGeneratorSpec path only if they are missing.
     */
    public final void prepareKeysLegacy(Context context) {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            String keyName = "emtgsim";
            String ivName = "iv_emtgsim";

            if (!keyStore.containsAlias(keyName)) {
                generateKeyPairLegacy(context, keyName);
            }

            if (!keyStore.containsAlias(ivName)) {
                generateKeyPairLegacy(context, ivName);
            }

        } catch (Exception e) {
            e.toString();

            throw new RuntimeException("Unable Prepare Key. " + e);
        }
    }

    /**
     * Builds the pre-M generator spec. It describes a self-signed certificate with subject
     * "CN=<alias>", valid from now for 50 years, with a random serial.
     */
    public final KeyPairGeneratorSpec createKeyPairSpec(Context context, String alias) {

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 50);

        Random rand = new Random(System.currentTimeMillis());
        long lSerialNumber = rand.nextLong();
        // Negation keeps the serial positive; for example, -42 becomes 42.
        if (lSerialNumber < 0) {
            lSerialNumber *= -1;
        }

        BigInteger biSerialNumber = BigInteger.valueOf(lSerialNumber);

        KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal(String.format("CN=%s", alias)))
                .setSerialNumber(biSerialNumber)
                .setStartDate(startDate.getTime())
                .setEndDate(endDate.getTime());
        return builder.build();
    }

    /**
     * Creates an RSA pair inside the AndroidKeyStore for encrypt and decrypt with OAEP padding and
     * SHA-256 or SHA-512 digests. Below Marshmallow it returns null without generating anything.
     */
    public final KeyPair generateKeyPairM(String alias) {

        KeyPair keyPair = null;
        if (isMarshmallowOrLater()) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec
                        .Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP);

                KeyGenParameterSpec spec = builder.build();
                generator.initialize(spec);
                keyPair = generator.generateKeyPair();

            } catch (Exception e) {
                throw new RuntimeException("create pare key failed. " + e);
            }
        }
        return keyPair;
    }


    /**
     * Creates a pre-M keystore pair from createKeyPairSpec. Lookup and initialize failures become
     * RuntimeException; generateKeyPair() runs after that try.
     */
    public final KeyPair generateKeyPairLegacy (Context context, String alias) {

        KeyPair keyPair = null;
        KeyPairGenerator generator;
        try {
            generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            KeyPairGeneratorSpec spec = createKeyPairSpec(context, alias);
            generator.initialize(spec);

        } catch (Exception e) {
            throw new RuntimeException("create pare key failed. " + e);
        }

        keyPair = generator.generateKeyPair();

        return keyPair;
    }

    /**
     * Unwraps data with the private key of an M pair. The OAEP spec sets SHA-256 as the main
     * digest and SHA-1 for MGF1, the same spec encryptRsaOaep uses; if encryption and decryption
     * disagree, doFinal fails.
     */
    public final byte[] decryptRsaOaep(String keyName, byte[] input) {

        try {

            // The M keys allow OAEP only, also when the data key came from the legacy entry.
            String scheme = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";    // 23
            if (!isMarshmallowOrLater()) {
                scheme = "RSA/ECB/PKCS1Padding";    // 18
            }

            Cipher output = Cipher.getInstance(scheme);
            OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
            output.init(Cipher.DECRYPT_MODE, getPrivateKeyM(keyName), spec);

            return output.doFinal(input);

        } catch (Exception e) {
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    /**
     * PKCS#1 v1.5 unwrap with a pre-M private key; this padding takes no parameter spec.
     */
    public final byte[] decryptRsaPkcs1(Context context, String keyName, byte[] input) {

        try {

            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            output.init(Cipher.DECRYPT_MODE, getPrivateKeyLegacy(context, keyName));

            return output.doFinal(input);

        } catch (Exception e) {
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    /**
     * Counterpart of decryptRsaOaep: encrypts with the public key from the pair's certificate,
     * using an identical OAEP spec.
     */
    public final byte[] encryptRsaOaep (String keyName, byte[] input) {

        try {

            String scheme = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";    // 23
            if (!isMarshmallowOrLater()) {
                scheme = "RSA/ECB/PKCS1Padding";    // 18
            }

            Cipher output = Cipher.getInstance(scheme);
            OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
            output.init(Cipher.ENCRYPT_MODE, getPublicKeyM(keyName), spec);

            return output.doFinal(input);

        } catch (Exception e) {
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    /**
     * Wraps with the pre-M public key; the result is what decryptRsaPkcs1 expects for a keyMode 18
     * entry.
     */
    public final byte[] encryptRsaPkcs1(Context context, String keyName, byte[] input) {

        try {

            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            output.init(Cipher.ENCRYPT_MODE, getPublicKeyLegacy(context, keyName));

            return output.doFinal(input);

        } catch (Exception e) {
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    /**
     * Returns the stored private key for the alias, or generates a new M pair when the alias is
     * absent. getKey takes a null password because keystore entries carry none.
     */
    public final PrivateKey getPrivateKeyM(String keyName) {

        PrivateKey privateKey = null;

        try {
            if (keyStore.containsAlias(keyName)) {
                privateKey = (PrivateKey) keyStore.getKey(keyName, null);

            } else {
                KeyPair pair = generateKeyPairM(keyName);
                privateKey = pair.getPrivate();
            }

            return privateKey;

        } catch (Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    public final PrivateKey getPrivateKeyLegacy(Context context, String keyName) {

        PrivateKey privateKey = null;

        try {
            if (keyStore.containsAlias(keyName)) {

                privateKey = (PrivateKey) keyStore.getKey(keyName, null);

            } else {
                KeyPair pair = generateKeyPairLegacy(context, keyName);
                privateKey = pair.getPrivate();
            }

            return privateKey;

        } catch (Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    /**
     * An existing pair's public half is read from its certificate entry, since the keystore hands
     * out public keys that way.
     */
    public final PublicKey getPublicKeyM(String keyName) {

        PublicKey publicKey = null;

        try {

            if (keyStore.containsAlias(keyName)) {

                Certificate publicCertificate = keyStore.getCertificate(keyName);
                publicKey = publicCertificate.getPublicKey();

            } else {
                KeyPair pair = generateKeyPairM(keyName);
                publicKey = pair.getPublic();
            }

            return publicKey;

        } catch (Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

    /**
     * Same lookup as getPublicKeyM, but a missing alias is generated through the pre-M spec.
     */
    public final PublicKey getPublicKeyLegacy(Context context, String keyName) {

        PublicKey publicKey = null;

        try {

            if (keyStore.containsAlias(keyName)) {
                Certificate publicCertificate = keyStore.getCertificate(keyName);

                publicKey = publicCertificate.getPublicKey();

            } else {
                KeyPair pair = generateKeyPairLegacy(context, keyName);
                publicKey = pair.getPublic();
            }

            return publicKey;

        } catch (Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

}
