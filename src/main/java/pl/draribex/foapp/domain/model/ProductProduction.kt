/*
 * Wraps one key string; EMPTY is a single shared instance, equal by data-class equality to any
 * instance with the same key.
 */
package pl.draribex.foapp.domain.model

data class ProductProduction(
  val key: String
){
  companion object {
    val EMPTY = ProductProduction("")  
  }
}
