/*
 * The two languages that relative-time text is rendered in.
 */
package zenvolor.domain

enum class Language { EN, ES }
