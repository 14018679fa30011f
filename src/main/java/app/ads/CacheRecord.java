/*
 * Holds a cache entry with a name, an expiry time and three string values. It converts the entry
 * to a map keyed by the integers 0 to 4 and rebuilds it from a string parsed by KeyedRecord.
 */
package app.ads;

import java.util.HashMap;

public final class CacheRecord extends KeyedRecord {
  public String name = "";
  /**
   * The value -1 stays when the parsed input has no key 1.
   */
  public long expiryTime = -1L;
  public String valueA = "";
  public String valueB = "";
  public String valueC = "";
  public CacheRecord() {
  }
  @Override
  public final HashMap toMap() {
    final HashMap m = new HashMap<>();
    m.put(0, this.name);
    m.put(4, this.valueC);
    m.put(3, this.valueB);
    m.put(2, this.valueA);
    // Stored as a Long, the type the string constructor casts key 1 to when reading it back.
    Long expiryV = (Long) this.expiryTime;
    m.put(1, expiryV);
    return m;
  }
  public CacheRecord(String jsonStr) {
    this.name = "";
    this.expiryTime = -1L;
    this.valueA = "";
    this.valueB = "";
    this.valueC = "";
    final HashMap j = KeyedRecord.parse(jsonStr);
    // A null parse result leaves every field at its default, and otherwise each absent key keeps
    // that field's default. For example, input with only key 0 sets the name and leaves expiryTime
    // at -1.
    if (j != null) {
      final Integer nk = (Integer) 0;
      final String s = this.name;
      String v = j.get(nk) == null ? s : (String) j.get(nk);
      this.name = v;
      final Integer ik = (Integer) 1;
      long e = this.expiryTime;
      long el = j.get(ik) != null ? ((Long) j.get(ik)).longValue() : e;
      this.expiryTime = el;
      final Integer ik2 = (Integer) 2;
      final String s2 = this.valueA;
      String va = j.get(ik2) == null ? s2 : (String) j.get(ik2);
      this.valueA = va;
      final Integer ik3 = (Integer) 3;
      final String s3 = this.valueB;
      String vb = j.get(ik3) == null ? s3 : (String) j.get(ik3);
      this.valueB = vb;
      final Integer ik4 = (Integer) 4;
      final String s4 = this.valueC;
      String vc = j.get(ik4) == null ? s4 : (String) j.get(ik4);
      this.valueC = vc;
    }
  }
}
