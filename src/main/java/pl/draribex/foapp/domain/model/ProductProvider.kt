/*
 * Holds one key string; EMPTY is one shared instance, and equality compares only the key.
 */
package pl.draribex.foapp.domain.model

data class ProductProvider(
  val key: String
){
  companion object {
    val EMPTY = ProductProvider("")  
  }
}
