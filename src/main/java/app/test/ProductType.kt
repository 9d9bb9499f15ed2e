/*
 * Enumerates three product types whose constant names are lowercase identifiers.
 */
package app.test

enum class ProductType {
  nlearn,
  nkids,
  cnaps,
}
