/*
 * Turns an integer amount in cents into a yuan string with two decimals, either building thousands
 * separators by hand or by BigDecimal division. Both methods reject text that is not an optional
 * minus sign followed by digits.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountFormatter {

  /**
   * 字符串  金额加千分位
   */
  public static String formatAmount(Long balance) throws Exception {
    String fen = balance.toString();
    if (!fen.matches("-?[0-9]+")) {
      throw new Exception("金额格式有误");
    }
    boolean negative = false;
    if (fen.charAt(0) == '-') {
      fen = fen.substring(1);
      negative = true;
    }
    StringBuffer sb = new StringBuffer();
    if (fen.length() == 1) {
      sb.append("0.0").append(fen);
    } else if (fen.length() == 2) {
      sb.append("0.").append(fen);
    } else {
      // The last two digits become the fraction, and the rest are read right to left with a comma
      // before every third digit, then reversed. For example, 123456 gives "1,234.56" and -5 gives
      // "-0.05".
      String subVal = fen.substring(0, fen.length() - 2);
      for (int i = 1; i <= subVal.length(); i++) {
        if ((i - 1) % 3 == 0 && i != 1) {
          sb.append(",");
        }
        sb.append(subVal.substring(subVal.length() - i, subVal.length() - i + 1));
      }
      sb.reverse().append(".").append(fen.substring(fen.length() - 2));
    }
    return negative ? "-" + sb.toString() : sb.toString();
  }

  /**
   * 分转元 保留两位小数
   */
  public static String centsToYuan(String balanceStr) throws Exception {
    if (!balanceStr.matches("-?[0-9]+")) {
      throw new Exception("金额格式有误");
    }

    long balance = Long.parseLong(balanceStr);
    // Whole cents divide exactly at scale 2, so "-150" yields "-1.50".
    BigDecimal result = BigDecimal.valueOf(balance).divide((new BigDecimal(100)), 2, RoundingMode.HALF_UP);
    return result.toString();
  }
}
