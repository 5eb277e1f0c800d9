/*
 * Encrypts bytes with AES in CBC mode with PKCS5 padding and returns Base64 text of the IV
 * followed by the ciphertext, and decrypts such text back to bytes. Both directions share one
 * lazily created Cipher. Each init, doFinal and getIV sequence runs under encryptLock, because the
 * Cipher keeps state between init and doFinal. Checked JCE failures, bad input length and an empty
 * key are rethrown as CryptoException.
 */
package app.androidtools.myfiles;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
   /**
    * Guards the whole init-then-doFinal sequence on the shared cipher, so another thread cannot
    * re-init it between one caller's init and its doFinal or getIV.
    */
   public static final Object encryptLock = new Object();
   /**
    * Guards only the lazy creation of the cipher field, not its use.
    */
   public static final Object cipherLock = new Object();
   public static Cipher cipher;

   public AesCrypto(SecureRandom random) {
   }

   /**
    * Returns the one shared instance and creates it on first call; if getInstance throws, the
    * field stays null and the next call tries again.
    */
   public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
      Cipher result;
      synchronized (cipherLock) {
         if (cipher == null) {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
         }
         result = cipher;
      }
      return result;
   }

   public final String encrypt(byte[] key, byte[] data) throws CryptoException {
      // fails fast on a null key
      int keyLength = key.length;
      try {
         SecretKeySpec spec = new SecretKeySpec(key, "AES");
         byte[] encrypted;
         byte[] iv;
         synchronized (encryptLock) {
            // Mode 1 is ENCRYPT_MODE; with no IV given, the cipher generates a fresh one, which
            // must be read back before the lock is released.
            getCipher().init(1, spec, (SecureRandom) null);
            encrypted = getCipher().doFinal(data);
            iv = getCipher().getIV();
         }

         // output layout: IV followed by the ciphertext
         int total = encrypted.length + iv.length;
         ByteBuffer buffer = ByteBuffer.allocate(total);
         buffer.put(iv).put(encrypted);
         ((Buffer) buffer).flip();
         // After the flip the position is back at zero, so get copies all total bytes from the
         // start.
         byte[] combined = new byte[total];
         buffer.get(combined);
         return Base64Codec.encode(combined, false);
      } catch (NoSuchAlgorithmException e) {
         throw new CryptoException(this, e);
      } catch (InvalidKeyException e) {
         throw new CryptoException(this, e);
      } catch (IllegalBlockSizeException e) {
         throw new CryptoException(this, e);
      } catch (NoSuchPaddingException e) {
         throw new CryptoException(this, e);
      } catch (BadPaddingException e) {
         throw new CryptoException(this, e);
      }
   }

   public final byte[] decrypt(byte[] key, String text) throws CryptoException {
      // fails fast on a null key
      int keyLength = key.length;
      try {
         byte[] combined = Base64Codec.decode(text, false);
         int length = combined.length;
         // The IV is always the first 16 bytes (one AES block), so at least one ciphertext byte
         // must follow; input of 16 bytes or fewer is rejected before any cipher work.
         if (length <= 16) {
            throw new CryptoException(this);
         }

         ByteBuffer buffer = ByteBuffer.allocate(length);
         buffer.put(combined);
         ((Buffer) buffer).flip();
         byte[] iv = new byte[16];
         length -= 16;
         byte[] encrypted = new byte[length];
         buffer.get(iv);
         buffer.get(encrypted);
         SecretKeySpec spec = new SecretKeySpec(key, "AES");
         byte[] decrypted;
         synchronized (encryptLock) {
            // Mode 2 is DECRYPT_MODE, with the IV taken from the input; a wrong key or corrupted
            // data usually surfaces as BadPaddingException from doFinal.
            getCipher().init(2, spec, new IvParameterSpec(iv));
            decrypted = getCipher().doFinal(encrypted);
         }
         return decrypted;
      } catch (NoSuchAlgorithmException e) {
         throw new CryptoException(this, e);
      } catch (InvalidKeyException e) {
         throw new CryptoException(this, e);
      } catch (IllegalBlockSizeException e) {
         throw new CryptoException(this, e);
      } catch (NoSuchPaddingException e) {
         throw new CryptoException(this, e);
      } catch (BadPaddingException e) {
         throw new CryptoException(this, e);
      } catch (InvalidAlgorithmParameterException e) {
         throw new CryptoException(this, e);
      } catch (IllegalArgumentException e) {
         // SecretKeySpec throws IllegalArgumentException for an empty key; it is wrapped like the
         // checked failures.
         throw new CryptoException(this, e);
      }
   }
}
