/*
 * Wraps one string code, set at construction and read-only afterward.
 */
package unnamed;

public class CodeHolder{
    private String code;

    public CodeHolder(String code){
        this.code=code;
    }

    public String getCode(){
        return  code;
    }

    public static class CodeMarker{

    }
}
