// Stand-in for an obfuscated library internal (not served here): a type that
// androidx/activity/j_2 kind 2 only casts to.
package x1;

public class m_2 {
}
