/*
 * Reads a file from the app's imgassets asset folder and decrypts it with AES, using a key
 * supplied as a Base64 string. decryptAsset decodes the key, reads the stream into memory and
 * decrypts it in one doFinal call. Any I/O or cipher error is printed and yields null instead of
 * bytes.
 */
package app.ui;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AssetDecryptor {
    public Context context;
    public String key = "";

    public AssetDecryptor(Context context, String key) {
        this.context = context;

        this.key = key;
    }

    /**
     * Being synchronized, concurrent calls on one instance run one at a time.
     */
    public synchronized byte[] decryptAsset(String file) {

        // The key is decoded anew on each call; its decoded length must be one AES accepts (16, 24
        // or 32 bytes), or init throws InvalidKeyException, which is caught below.
        byte[] aesBytes = Base64.decode(key, Base64.DEFAULT);
        SecretKeySpec sks = new SecretKeySpec(aesBytes, 0, aesBytes.length, "AES");

        byte[] buffer = null;
        try {
            InputStream in = context.getAssets().open("imgassets/"+file);
            buffer = new byte[in.available()];
            in.read(buffer);
            in.close();

            // Naming only "AES" leaves the mode and padding to the provider's default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            buffer = cipher.doFinal(buffer);
        } catch (NoSuchAlgorithmException | IllegalBlockSizeException | InvalidKeyException | IOException | BadPaddingException | NoSuchPaddingException e) {
            e.printStackTrace();
            return null;
        }
        return buffer;
    }

}
