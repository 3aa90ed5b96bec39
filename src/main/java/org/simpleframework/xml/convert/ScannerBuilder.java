package org.simpleframework.xml.convert;

import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;

import org.simpleframework.xml.util.ConcurrentCache;

class ScannerBuilder extends ConcurrentCache<Scanner> {

   /**
    * Constructor for the <code>ScannerBuilder</code> object. This
    * is used to create a cache of <code>Scanner</code> build
    * requests. Frequent converter requests can be made more
    * efficient by caching scanner definitions.
    */
   public ScannerBuilder() {
      super();
   }

   /**
    * This creates or retrieves a <code>Scanner</code> for the provided
    * type. If a scanner for the type specified has already been
    * built then it is returned from this, otherwise a new one is
    * created and cached.
    *
    * @param type this is the class to build the scanner for
    *
    * @return this is the scanner built from the provided type
    */
   public Scanner build(Class<?> type) {
      Scanner scanner = get(type);
      
      if(scanner == null) {
         scanner = new ScannerBuilder.Entry(type);
         put(type, scanner);
      }
      return scanner;
   }

   /**
    * The <code>Entry</code> object is a <code>Scanner</code> that 
    * is used to extract annotations from a type.
    */
   public static class Entry extends ConcurrentCache<Annotation> implements Scanner { 
   
      private static final byte[] EXTRA_BYTES = {};
      private static final int EXTRA_SEED;
      private static int stateIndex;
      private static int stateStep;
      private static final byte[] BASE_BYTES;
      private static final int BASE_SEED;
      private static int callCount;
      private static int callStep;
      private static char[] charTable;
      private static long charKey;
      
      /**
       * This stores the class that this scanner was built for.
       */
      private final Class root;
      
      static {
         try {
            EXTRA_SEED = 153;
            stateIndex = 0;
            stateStep = 1;
            BASE_BYTES = new byte[]{};
            BASE_SEED = 187;
            callCount = 0;
            callStep = 1;
            // unpack the character table from its packed string form
            char[] table = new char[1707];
            ByteBuffer.wrap(""
                  .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1707);
            charTable = table;
            charKey = -2128937174975137405L;
         } catch (Throwable cause) {
            throw rethrow(cause);
         }
      }

      /**
       * Constructor for the <code>Entry</code> object. This is used
       * to create a scanner for the annotations of the given type.
       *
       * @param root this is the class that this scanner is built for
       */
      public Entry(Class root) {
         this.root = root;
      }
   }
}
