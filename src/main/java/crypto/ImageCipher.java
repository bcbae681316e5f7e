package crypto;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Puts a month page where the viewers show it from. By the project's rule it decodes nothing and
 * keeps no key: the pages shipped in the assets are plain placeholders, copied byte for byte.
 */
public class ImageCipher {

    private static final ImageCipher instance = new ImageCipher();

    private Context context;

    public static ImageCipher getInstance() {
        return instance;
    }

    /**
     * The two strings are what native-lib hands over; only the context is kept.
     */
    public void init(String first, String second, Context context) throws NoSuchAlgorithmException {
        this.context = context.getApplicationContext();
    }

    /**
     * Copies the asset encryptedName to fileName in the private folder imageDir and returns that
     * folder's absolute path. A missing asset throws its IOException.
     */
    public String decryptFile(String encryptedName, String fileName) throws NoSuchAlgorithmException,
            InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException,
            BadPaddingException, InvalidKeySpecException, IllegalBlockSizeException, IOException {
        File directory = context.getDir("imageDir", Context.MODE_PRIVATE);
        try (InputStream in = context.getAssets().open(encryptedName);
             OutputStream out = new FileOutputStream(new File(directory, fileName))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return directory.getAbsolutePath();
    }
}
