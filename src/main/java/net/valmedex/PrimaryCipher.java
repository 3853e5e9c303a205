/*
 * Provides one shared CipherBase instance built from two fixed hex strings; PrimaryKeys and
 * SessionInfo pass it to FieldDesc to produce their names.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class PrimaryCipher extends CipherBase {


  private static PrimaryCipher instance;

  public PrimaryCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
            super("278CB2F4C4BA7320028D0F815FCF26AE","85BEFCB84300EEA0B3F17B467A776C7C");
    }


  /**
   * Lazy creation with double-checked locking: the lock is taken only while no instance exists. If
   * the constructor throws, the trace is printed and null is returned, and the next call tries
   * again.
   */
  public static PrimaryCipher getInstance() {
         if (instance != null) {
             return instance;
         }

         synchronized (PrimaryCipher.class) {
             if (instance != null) {
                 return instance;
             }

             try {
                 instance = new PrimaryCipher();
             } catch (Exception e) {
                 e.printStackTrace();
            }
     }

     return instance;
   }
}
