package o;

public interface TokenProvider {

  /**
   * Retrieves a token.
   *
   * @param forceRefresh
   * @return
   */
  Task<TokenResult> getToken(boolean forceRefresh);

  /**
   * Returns a task that completes with the identifier as a string.
   */
  Task<String> getId();

  Task<Void> delete();
}
