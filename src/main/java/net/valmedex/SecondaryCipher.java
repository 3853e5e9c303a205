/*
 * Provides one shared CipherBase instance built from two fixed hex strings; ActionNames passes it
 * to FieldDesc to produce its names.
 */
package net.valmedex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecondaryCipher extends CipherBase {


  private static SecondaryCipher instance;

  public SecondaryCipher() throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
            super("B0658B54095D8F5295247B8330C64B35","9A58A65A644D3F767AB7231D57C29ED3");
    }


  /**
   * Lazy creation with double-checked locking: the lock is taken only while no instance exists. If
   * the constructor throws, the trace is printed and null is returned, and the next call tries
   * again.
   */
  public static SecondaryCipher getInstance() {
         if (instance != null) {
             return instance;
         }

         synchronized (SecondaryCipher.class) {
             if (instance != null) {
                 return instance;
             }

             try {
                 instance = new SecondaryCipher();
             } catch (Exception e) {
                 e.printStackTrace();
            }
     }

     return instance;
   }
}
