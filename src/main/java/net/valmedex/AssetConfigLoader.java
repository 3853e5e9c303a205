/*
 * Reads a text asset for the app by trying up to three asset names in order, returning the first
 * it can open and decode, or null. The first two tries open an asset named by a digest of the
 * package name, the filename and, on the first try only, the version code. They build a key by
 * digesting the same parts in a different order and decrypt the whole stream. The third try opens
 * the asset by its plain name. A missing asset moves on to the next try, while any other failure
 * returns null at once.
 */
package net.valmedex;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class AssetConfigLoader {
    private static final Logger LOG = LoggerFactory.getLogger(AssetConfigLoader.class.getSimpleName());
    /**
     * Used as the IV argument for both encrypted tries.
     */
    private static final byte[] EMPTY_IV = {};

    public static String loadAssetString(Context context, String filename, Logger logger) {
        String packageName = context.getPackageName();
        int versionCode = DeviceUtils.getVersionCode(context);
        // Try the versioned encrypted asset, then the unversioned one, then the plain asset
        InputStream is = null;
        try {
            // For example, package "com.example.app", filename "cfg.json" and versionCode 7 give
            // "com.example.app.cfg.json@7", which is digested to form the asset name.
            String hashedKey = packageName + '.' + filename + '@' + versionCode;
            String assetFileName = DigestUtils.hashString(hashedKey);

            is = context.getAssets().open(assetFileName, AssetManager.ACCESS_STREAMING);

            // The key input puts the filename first, as in "cfg.json.com.example.app@7". The
            // digest bytes are used directly as the key, so their length must be one that
            // AesDecryptor accepts.
            byte[] key = DigestUtils.digestUtf8(filename + '.' + packageName + '@' + versionCode);
            byte[] encrypted = IoUtils.readFully(is);

            byte[] decrypted = new AesDecryptor(key, EMPTY_IV).decrypt(encrypted);

            return new String(decrypted, SdkCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            // ignored
        } catch (Throwable t) {
            // Read, key and decryption errors end the search with null instead of falling through
            // to the next name.
            return null;
        } finally {
            // Closing in finally and clearing is lets each try reuse the same variable. If open
            // failed, is is still null and nothing is closed.
            IoUtils.closeQuietly(is);
            is = null;
        }

        try {
            // Same scheme without the version suffix, so this asset name does not change between
            // builds.
            String hashedKey = packageName + '.' + filename;
            String assetFileName = DigestUtils.hashString(hashedKey);

            is = context.getAssets().open(assetFileName, AssetManager.ACCESS_STREAMING);

            byte[] key = DigestUtils.digestUtf8(filename + '.' + packageName);
            byte[] encrypted = IoUtils.readFully(is);

            byte[] decrypted = new AesDecryptor(key, EMPTY_IV).decrypt(encrypted);

            return new String(decrypted, SdkCharsets.UTF_8);
        } catch (FileNotFoundException e) {
            // ignored
        } catch (Throwable t) {
            return null;
        } finally {
            IoUtils.closeQuietly(is);
            is = null;
        }

        try {
            is = context.getAssets().open(filename, AssetManager.ACCESS_STREAMING);
            // Last resort: the asset stored unencrypted under the caller's filename.
            return FileTextUtils.readStream(is, SdkCharsets.UTF_8);
        } catch (FileNotFoundException fe) {
            // ignored
        } catch (Throwable t) {
            return null;
        } finally {
            IoUtils.closeQuietly(is);
        }
        // Reached only when none of the three assets exists.
        return null;
    }
}
