/*
 * Stores one abort reason per priority bit: setReason writes a reason under every bit set in a
 * mask, and getReason reads back one bit's reason, both synchronized on the instance.
 */
package nuance.core.sc;

class AbortReason {

  // one reason per priority slot
  private String m_reasons[] = new String[16];

  // maps a single priority bit to its slot in m_reasons
  private int getIndex(int p) {
    int n;
    switch (p) {
      case 1:
        n = 1;
        break;
      case 2:
        n = 2;
        break;
      case 4:
        n = 3;
        break;
      case 8:
        n = 4;
        break;
      case 16:
        n = 5;
        break;
      case 32:
        n = 6;
        break;
      case 64:
        n = 7;
        break;
      // Values other than the seven single bits 1 to 64, such as 3, land in slot 0, which
      // setReason never writes, so getReason(3) returns an empty string.
      default:
        n = 0;
    }
    return n;
  }

  synchronized public String getReason(int p) {
    String r = m_reasons[getIndex(p)];
    return r != null ? r : "";
  }

  private void setAReason(int p, String r) {
    m_reasons[getIndex(p)] = r;
  }

  synchronized public void setReason(int priorities, String r) {
    if (r == null)
      r = "";
    if ((priorities & 1) != 0)
      setAReason(1, r);
    if ((priorities & 2) != 0)
      setAReason(2, r);
    if ((priorities & 4) != 0)
      setAReason(4, r);
    if ((priorities & 8) != 0)
      setAReason(8, r);
    if ((priorities & 0x10) != 0)
      setAReason(16, r);
    if ((priorities & 0x20) != 0)
      setAReason(32, r);
    if ((priorities & 0x40) != 0)
      setAReason(64, r);
  }

}
