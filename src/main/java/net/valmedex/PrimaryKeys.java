/*
 * Five string constants, each the name FieldDesc.getName() returns for a hex string, type 11 and
 * id 0 built with the PrimaryCipher instance. They are computed once, when the class loads, so
 * this class depends on PrimaryCipher constructing successfully.
 */
package net.valmedex;

public class PrimaryKeys {

   public static final String FIRST_KEY =
      new FieldDesc("44BD87D43146FEBB6134E571070CF8D9", (byte)11, (short)0, PrimaryCipher.getInstance()).getName();
   public static final String SECOND_KEY =
      new FieldDesc("C0BAAE3C4085473AC80CD3AA7FD2BF3E", (byte)11, (short)0, PrimaryCipher.getInstance()).getName();
   public static final String THIRD_KEY =
      new FieldDesc("3B159A3E9724F8A62A561EFD2A065B82", (byte)11, (short)0, PrimaryCipher.getInstance()).getName();
   public static final String FOURTH_KEY =
      new FieldDesc("2520F05D287D664EB53159EC68EC1695", (byte)11, (short)0, PrimaryCipher.getInstance()).getName();
   public static final String FIFTH_KEY =
      new FieldDesc("32C6A04C1442AB3D9C6C2336D58B8407", (byte)11, (short)0, PrimaryCipher.getInstance()).getName();

}
