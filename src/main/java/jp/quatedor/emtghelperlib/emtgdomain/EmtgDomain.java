/*
 * Holds base URL constants for a release server, a staging server and three development servers,
 * plus an enum naming the same five environments. Fields declared in an interface are implicitly
 * public, static and final.
 */
package jp.quatedor.emtghelperlib.emtgdomain;

public interface EmtgDomain {
    //本番環境
    static final String EMTG_DOMAIN_RELEASE = "https://api.example";
    //ステージング環境
    static final String EMTG_DOMAIN_STAGING = "https://staging.example";
    //開発環境
    static final String EMTG_DOMAIN_DEVELOPMENT_1 = "https://dev.example";
    //開発環境
    static final String EMTG_DOMAIN_DEVELOPMENT_2 = "https://dev.example";
    //開発環境
    static final String EMTG_DOMAIN_DEVELOPMENT_3 = "https://dev.example";

    enum EmtgDomainType{
        Development_1, //開発1
        Development_2, //開発2
        Development_3, //開発3
        Staging,       //ステージング
        Release        //リリース
    }
}
