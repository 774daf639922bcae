/*
 * Collects the text filters of a report (school name, year, term, grade, subject and teacher)
 * through setters only; the class has no getters, and each field stays null until its setter runs.
 */
package app.home;

public class ReportParams {

    private String schoolName;
    private String year;
    private String term;
    private String grade;
    private String subject;
    private String teacher;


    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
